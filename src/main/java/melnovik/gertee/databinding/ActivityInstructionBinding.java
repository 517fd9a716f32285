/*
 * Binds the instruction list layout: a nested back-header binding and six TextViews numbered one
 * to six. inflate creates the view tree and passes its root to bind, which looks up each view in
 * turn. bind stops with a NullPointerException naming the first view that is absent, and otherwise
 * returns an instance whose fields are all set.
 */
package melnovik.gertee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melnovik.gertee.R;

public final class ActivityInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeaderWithBackBinding header;

  @NonNull
  public final TextView instruction1;

  @NonNull
  public final TextView instruction2;

  @NonNull
  public final TextView instruction3;

  @NonNull
  public final TextView instruction4;

  @NonNull
  public final TextView instruction5;

  @NonNull
  public final TextView instruction6;

  private ActivityInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderWithBackBinding header, @NonNull TextView instruction1,
      @NonNull TextView instruction2, @NonNull TextView instruction3, @NonNull TextView instruction4,
      @NonNull TextView instruction5, @NonNull TextView instruction6) {
    this.rootView = rootView;
    this.header = header;
    this.instruction1 = instruction1;
    this.instruction2 = instruction2;
    this.instruction3 = instruction3;
    this.instruction4 = instruction4;
    this.instruction5 = instruction5;
    this.instruction6 = instruction6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_instruction, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found
    String missingId;
    missingId: {
      View header;
      missingId = "header";
      // This block only checks that the header view exists; the header's own views are bound by
      // LayoutHeaderWithBackBinding, not here.
      header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderWithBackBinding binding_header = LayoutHeaderWithBackBinding.bind(header);

      // XML ids use an underscore (instruction_1) while missingId records the field name without
      // it, so if instruction_4 is missing the message ends in "instruction4".
      missingId = "instruction1";
      TextView instruction1 = rootView.findViewById(R.id.instruction_1);
      if (instruction1 == null) {
        break missingId;
      }

      missingId = "instruction2";
      TextView instruction2 = rootView.findViewById(R.id.instruction_2);
      if (instruction2 == null) {
        break missingId;
      }

      missingId = "instruction3";
      TextView instruction3 = rootView.findViewById(R.id.instruction_3);
      if (instruction3 == null) {
        break missingId;
      }

      missingId = "instruction4";
      TextView instruction4 = rootView.findViewById(R.id.instruction_4);
      if (instruction4 == null) {
        break missingId;
      }

      missingId = "instruction5";
      TextView instruction5 = rootView.findViewById(R.id.instruction_5);
      if (instruction5 == null) {
        break missingId;
      }

      missingId = "instruction6";
      TextView instruction6 = rootView.findViewById(R.id.instruction_6);
      if (instruction6 == null) {
        break missingId;
      }

      // The six TextViews share a type, so passing them out of order would compile but bind each
      // field to the wrong view.
      return new ActivityInstructionBinding((LinearLayout) rootView, binding_header, instruction1,
          instruction2, instruction3, instruction4, instruction5, instruction6);
    }
    // Reached only through a break, since every successful path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
