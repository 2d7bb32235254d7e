package processing;

/** Stand-in for DefaultSurfaceProcessor's close listener: drops the output from the processor. */
public final class OutputCloseListener implements Runnable {
    public final int a;
    public final GlSurfaceProcessor processor;
    public final OutputSurface output;

    public OutputCloseListener(int kind, GlSurfaceProcessor processor, OutputSurface output) {
        this.a = kind;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void run() {
        processor.outputs.remove(output);
    }
}
