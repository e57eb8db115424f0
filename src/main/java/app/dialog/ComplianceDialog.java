package app.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlaza.sdk.databinding.DialogComplianceBinding;

import io.reactivex.functions.Consumer;

/**
 * The privacy dialog shown until the user agrees. It cannot be cancelled: agree hands 1 to
 * resultListener, disagree hands 0, and either closes the dialog.
 */
public class ComplianceDialog extends DialogFragment {
  /**
   * Not kept across recreation: a recreated dialog has no listener until one is set again.
   */
  public Consumer<Integer> resultListener;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Back presses and outside taps cannot close it; only the two buttons can.
    setCancelable(false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Resources pick layout-land/dialog_compliance in landscape; the binding is the same type.
    DialogComplianceBinding binding = DialogComplianceBinding.inflate(inflater, container, false);
    binding.btnAgree.setOnClickListener(v -> onResult(1));
    binding.btnDisagree.setOnClickListener(v -> onResult(0));
    return binding.getRoot();
  }

  @Override
  public void onStart() {
    super.onStart();
    // A transparent window lets the layout's rounded background show at its corners.
    Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }

  /**
   * Called only from the button clicks, so the result is always 1 or 0.
   */
  private void onResult(int result) {
    dismiss();
    if (resultListener != null) {
      // Consumer.accept declares Exception; a failing listener is only printed, and the dialog is
      // already dismissed.
      try {
        resultListener.accept(result);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
