/*
 * Declares the abstract holder for a pager screen with back, left and right, rotate, all and next
 * controls over a CustomFragmentViewPage. The generated subclass passes in each view, and this
 * class keeps the reference in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fd.scanner.view.CustomFragmentViewPage;

import viewmodel.CounterViewModel;

/**
 * Holder for the crop pager screen. The subclass writes only pageLabel, using two LiveData values
 * from the view model kept in mViewModel.
 */
public abstract class CropPagerBinding extends ViewDataBinding
{
	public static final int NO_FLAGS;
	public CounterViewModel mViewModel;
	public final ImageButton cropLeft;
	public final ImageButton iconBack;
	public final ImageButton cropRight;
	public final TextView cropNext;
	public final TextView cropRotate;
	public final TextView pageLabel;
	public final TextView cropAll;
	public final CustomFragmentViewPage viewPager;

	static {
		NO_FLAGS = 0;
	}

	/**
	 * The argument order is not the field order: the first TextView is cropAll, and the seventh
	 * argument becomes pageLabel.
	 */
	public CropPagerBinding(View view, TextView paramTextView1, ImageButton paramImageButton1, TextView paramTextView2, ImageButton paramImageButton2, TextView paramTextView3, ImageButton paramImageButton3, TextView paramTextView4, CustomFragmentViewPage paramCustomFragmentViewPage)
	{
		// Reserves two observed slots, which the subclass uses for the count and countLiveData
		// LiveData.
		super(view, 2);
		this.cropAll = paramTextView1;
		this.cropLeft = paramImageButton1;
		this.cropNext = paramTextView2;
		this.cropRight = paramImageButton2;
		this.cropRotate = paramTextView3;
		this.iconBack = paramImageButton3;
		this.pageLabel = paramTextView4;
		this.viewPager = paramCustomFragmentViewPage;
	}

}
