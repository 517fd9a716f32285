/*
 * Shows a menu of six instruction entries and opens the detail screen for whichever one is tapped.
 * onCreate inflates the view binding and sets the title, then wires the header back button and
 * each entry. Every entry funnels into openDetail with its own number, and InstructionDetail reads
 * that number back to choose what to show.
 */
package melnovik.gertee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import melnovik.gertee.R;
import melnovik.gertee.databinding.ActivityInstructionBinding;

public class InstructionActivity extends BaseActivity {
    private ActivityInstructionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstructionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initDisplay();
        binding.header.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Entries are numbered 1 to 6, and each number must match a case in InstructionDetail's
        // switch. 0 must not be used, because the detail screen treats 0 as a missing extra.
        binding.instruction1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(1);
            }
        });
        binding.instruction2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(2);
            }
        });
        binding.instruction3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(3);
            }
        });
        binding.instruction4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(4);
            }
        });
        binding.instruction5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(5);
            }
        });
        binding.instruction6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(6);
            }
        });
    }

    private void initDisplay() {
        setTitle(getString(R.string.activity_instruction));
    }

    /**
     * Passes the entry number as an int under the key "id", which InstructionDetail reads with a
     * default of 0.
     */
    private void openDetail(int id) {
        Intent intent = new Intent(mContext, InstructionDetail.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }
}
