package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.databinding.PinLockViewBinding;
import uz.fido_biznes.mobile.client.savdogar.interfaces.PinLockInterface;

/**
 * On-screen keypad for a three-column grid. Each value is one cell:
 * <ul>
 *   <li>a digit "0".."9" shows the digit, and a tap hands it to putValue;</li>
 *   <li>"back" shows the delete icon; a tap hands "back" to putValue and a long press calls
 *   clearAll;</li>
 *   <li>"finger", "success", "error" and "disable" show the fingerprint icon in its state
 *   (neutral, accepted, rejected, switched off). The sensor drives fingerprint sign-in, so these
 *   cells take no taps;</li>
 *   <li>any other value (the blank " ") is an empty cell that takes no taps.</li>
 * </ul>
 * No value other than a digit or "back" ever reaches putValue.
 */
public class PinLockAdapter extends RecyclerView.Adapter<PinLockAdapter.ViewHolder> {
    private String[] values;
    private PinLockInterface pinLockInterface;
    private int height;

    /**
     * height is the screen height in pixels. Each of the keypad's four rows takes a tenth of it.
     */
    public PinLockAdapter(String[] values, PinLockInterface pinLockInterface, int height) {
        this.values = values;
        this.pinLockInterface = pinLockInterface;
        this.height = height;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PinLockViewBinding binding = PinLockViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = height / 10;
        binding.getRoot().setLayoutParams(layoutParams);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String value = values[position];
        PinLockViewBinding binding = holder.binding;

        binding.textView.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.GONE);
        binding.imageView2.setVisibility(View.GONE);
        binding.imageView2.clearColorFilter();
        binding.relativeLayout.setOnClickListener(null);
        binding.relativeLayout.setOnLongClickListener(null);
        binding.relativeLayout.setClickable(false);
        binding.relativeLayout.setLongClickable(false);

        if (isDigit(value)) {
            binding.textView.setVisibility(View.VISIBLE);
            binding.textView.setText(value);
            binding.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pinLockInterface.putValue(value);
                }
            });
        } else if (value.equals("back")) {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.imageView.setImageResource(R.drawable.ic_backspace);
            binding.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pinLockInterface.putValue("back");
                }
            });
            binding.relativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    pinLockInterface.clearAll();
                    return true;
                }
            });
        } else if (value.equals("finger") || value.equals("success") || value.equals("error")
                || value.equals("disable")) {
            binding.imageView2.setVisibility(View.VISIBLE);
            binding.imageView2.setImageResource(R.drawable.ic_fingerprint);
            int color;
            switch (value) {
                case "success":
                    color = R.color.mainColor;
                    break;
                case "error":
                    color = R.color.colorRed;
                    break;
                case "disable":
                    color = R.color.greyMain;
                    break;
                default:
                    color = R.color.textColor;
                    break;
            }
            binding.imageView2.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), color));
        }
    }

    private static boolean isDigit(String value) {
        return value.length() == 1 && value.charAt(0) >= '0' && value.charAt(0) <= '9';
    }

    @Override
    public int getItemCount() {
        return values.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final PinLockViewBinding binding;

        ViewHolder(@NonNull PinLockViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
