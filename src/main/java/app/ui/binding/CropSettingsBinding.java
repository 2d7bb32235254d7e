package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fd.scanner.view.CustomFragmentViewPage;

import viewmodel.PreviewViewModel;

/**
 * Holder for the crop settings layout. It keeps the view model in mViewModel and leaves binding it
 * to the subclass through setViewModel.
 */
public abstract class CropSettingsBinding extends ViewDataBinding
{
	public static final int NO_FLAGS;
	public PreviewViewModel mViewModel;
	public final EditText valueInput;
	public final ImageButton applyButton;
	public final ImageButton minusButton;
	public final ImageButton resetButton;
	public final RadioButton fixedRadio;
	public final RadioButton freeRadio;
	public final RadioGroup ratioGroup;
	public final RelativeLayout fixedLayout;
	public final RelativeLayout ratioLayout;
	public final TextView heightLabel;
	public final TextView ratioLabel;
	public final TextView sizeLabel;
	public final TextView unitLabel;
	public final TextView widthLabel;
	public final TextView xLabel;
	public final TextView yLabel;
	public final CustomFragmentViewPage settingsPager;

	static {
		NO_FLAGS = 0;
	}

	/**
	 * The argument order does not follow the field order. Three ImageButtons, seven TextViews, two
	 * RadioButtons and two RelativeLayouts are interleaved, so a shifted argument of the same type
	 * still compiles.
	 */
	public CropSettingsBinding(View view, ImageButton paramImageButton1, ImageButton paramImageButton2, EditText paramEditText, ImageButton paramImageButton3, RadioButton paramRadioButton1, RelativeLayout paramRelativeLayout1, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, RadioGroup paramRadioGroup, TextView paramTextView5, RadioButton paramRadioButton2, RelativeLayout paramRelativeLayout2, TextView paramTextView6, TextView paramTextView7, CustomFragmentViewPage paramCustomFragmentViewPage)
	{
		// Three observable slots are reserved for LiveData that the subclass may register under
		// local ids 0 to 2.
		super(view, 3);
		this.resetButton = paramImageButton1;
		this.applyButton = paramImageButton2;
		this.valueInput = paramEditText;
		this.minusButton = paramImageButton3;
		this.freeRadio = paramRadioButton1;
		this.ratioLayout = paramRelativeLayout1;
		this.widthLabel = paramTextView1;
		this.heightLabel = paramTextView2;
		this.xLabel = paramTextView3;
		this.yLabel = paramTextView4;
		this.ratioGroup = paramRadioGroup;
		this.ratioLabel = paramTextView5;
		this.fixedRadio = paramRadioButton2;
		this.fixedLayout = paramRelativeLayout2;
		this.sizeLabel = paramTextView6;
		this.unitLabel = paramTextView7;
		this.settingsPager = paramCustomFragmentViewPage;
	}

	public abstract void setViewModel(PreviewViewModel viewModel);

}
