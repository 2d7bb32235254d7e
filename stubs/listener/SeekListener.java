package listener;

/**
 * Stand-in for ViewPager.OnPageChangeListener, under the name the app gives it: onProgressChanged
 * = onPageScrolled, onTabSelected = onPageScrollStateChanged, onValueChanged = onPageSelected.
 */
public interface SeekListener {
    void onProgressChanged(int position, float offset);

    void onTabSelected(int state);

    void onValueChanged(int position);
}
