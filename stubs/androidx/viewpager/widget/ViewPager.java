package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import listener.SeekListener;

/**
 * Stand-in for androidx.viewpager.widget.ViewPager: shows one page of its adapter at a time.
 * Pages within the offscreen limit of the current one are created (and kept); the others stay
 * laid out but invisible. A horizontal swipe moves one page; every change of page, from a swipe or
 * from setCurrentItem, is reported to the listeners.
 */
public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;
    private final SparseArray<Fragment> pages = new SparseArray<>();
    private final List<SeekListener> listeners = new ArrayList<>();
    private float downX;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        pages.clear();
        removeAllViews();
        currentItem = 0;
        populate();
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored, and the one-argument form always passes true, unlike the library,
     * which scrolls without animation before the first layout.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        int target = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = target != currentItem;
        currentItem = target;
        populate();
        if (changed) {
            for (SeekListener listener : new ArrayList<>(listeners)) {
                listener.onValueChanged(target);
            }
        }
    }

    public void addOnPageChangeListener(SeekListener listener) {
        listeners.add(listener);
    }

    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = Math.max(0, currentItem - offscreenPageLimit); i <= Math.min(count - 1, currentItem + offscreenPageLimit); i++) {
            if (pages.get(i) == null) {
                pages.put(i, adapter.instantiateItem(this, i));
            }
        }
        // Pages outside the limit are kept, unlike the library, which destroys them through the
        // adapter.
        for (int i = 0; i < pages.size(); i++) {
            View page = pages.valueAt(i).getView();
            if (page != null) {
                page.setVisibility(pages.keyAt(i) == currentItem ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, unlike the library, so a swipe that starts on a child that takes the
        // touch does not change the page.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > getWidth() / 4f) {
                    setCurrentItem(currentItem + (dx < 0 ? 1 : -1), true);
                }
                return true;
            default:
                return true;
        }
    }
}
