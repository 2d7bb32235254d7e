package modelloader;

/** Stand-in for com.bumptech.glide.load.model.ModelLoader (type only). */
public interface DataLoader {
}
