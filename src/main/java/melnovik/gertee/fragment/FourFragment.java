/*
 * Shows the fourth main tab: a titled header, four social icons that each open a fixed web page
 * through Helper.openWeb, and three rows that launch the instruction, about and language screens.
 * All wiring happens once in initDisplay, which onCreateView calls after inflating the view
 * binding, so every listener refers to views of the current binding.
 */
package melnovik.gertee.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import melnovik.gertee.R;
import melnovik.gertee.activity.AboutActivity;
import melnovik.gertee.activity.InstructionActivity;
import melnovik.gertee.activity.SelectLanguageActivity;
import melnovik.gertee.databinding.FragmentFourBinding;
import melnovik.gertee.helper.Helper;

public class FourFragment extends BaseMainFragment {

    private FragmentFourBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This only delegates to the base class, which opens the Realm and reads the host
        // activity.
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentFourBinding.inflate(inflater, container, false);
        initDisplay();
        return binding.getRoot();
    }

    private void initDisplay() {
        binding.header.lblHeaderTitle.setText(getString(R.string.fragment_four));

        binding.ivFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the tap arrives; the same holds for the other icons.
                Helper.openWeb(requireContext(), "https://www.facebook.com/exampleapp/");
            }
        });

        binding.ivTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.openWeb(requireContext(), "https://twitter.com/exampleapp");
            }
        });

        binding.ivInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.openWeb(requireContext(), "https://www.instagram.com/exampleapp/");
            }
        });

        binding.ivYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.openWeb(requireContext(), "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
            }
        });

        binding.layoutInstruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), InstructionActivity.class);
                startActivity(intent);
            }
        });

        binding.layoutDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), AboutActivity.class);
                startActivity(intent);
            }
        });

        binding.layoutChangeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), SelectLanguageActivity.class);
                // The intent carries changeLanguage=true. finish() then closes the host activity
                // after the new one starts, so pressing Back on the language screen does not
                // return to this tab.
                intent.putExtra("changeLanguage", true);
                startActivity(intent);
                requireActivity().finish();
            }
        });
    }
}
