/*
 * Declares the abstract holder for a paged screen with image and text radio tabs, previous and
 * next buttons, a value input and copy, translate, word, export and save actions. The generated
 * subclass passes in every view, and this class keeps the references in final fields.
 */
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
 * Holder for the activity_ocr layout. It keeps the view model in mViewModel and leaves binding it
 * to the subclass through setViewModel.
 */
public abstract class CropSettingsBinding extends ViewDataBinding
{
	public static final int NO_FLAGS;
	public PreviewViewModel mViewModel;
	public final EditText valueInput;
	public final ImageButton nextButton;
	public final ImageButton iconBack;
	public final ImageButton previousButton;
	public final RadioButton textRadio;
	public final RadioButton imageRadio;
	public final RadioGroup radioGroup;
	public final RelativeLayout textLayout;
	public final RelativeLayout imageLayout;
	public final TextView ocrCopy;
	public final TextView tabExport;
	public final TextView title;
	public final TextView tvSave;
	public final TextView pageLabel;
	public final TextView ocrTranslate;
	public final TextView ocrWord;
	public final CustomFragmentViewPage viewPager;

	static {
		NO_FLAGS = 0;
	}

	/**
	 * The parameters follow the layout's slot order, not the field order, so callers must pass the
	 * views in exactly this sequence.
	 */
	public CropSettingsBinding(View view, ImageButton previousButton, ImageButton nextButton, EditText valueInput, ImageButton iconBack, RadioButton imageRadio, RelativeLayout imageLayout, TextView pageLabel, TextView ocrCopy, TextView ocrTranslate, TextView ocrWord, RadioGroup radioGroup, TextView tabExport, RadioButton textRadio, RelativeLayout textLayout, TextView title, TextView tvSave, CustomFragmentViewPage viewPager)
	{
		// Reserves three observed slots for LiveData that the subclass reads from the view model.
		super(view, 3);
		this.previousButton = previousButton;
		this.nextButton = nextButton;
		this.valueInput = valueInput;
		this.iconBack = iconBack;
		this.imageRadio = imageRadio;
		this.imageLayout = imageLayout;
		this.pageLabel = pageLabel;
		this.ocrCopy = ocrCopy;
		this.ocrTranslate = ocrTranslate;
		this.ocrWord = ocrWord;
		this.radioGroup = radioGroup;
		this.tabExport = tabExport;
		this.textRadio = textRadio;
		this.textLayout = textLayout;
		this.title = title;
		this.tvSave = tvSave;
		this.viewPager = viewPager;
	}

	/**
	 * Implementations must store the model and request a rebind so the observed values are re-read
	 * from the new model.
	 */
	public abstract void setViewModel(PreviewViewModel viewModel);

}
