package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.PersonalAccount;
import uz.fido_biznes.mobile.client.savdogar.databinding.RecyclerPersonalAccountsBinding;
import uz.fido_biznes.mobile.client.savdogar.interfaces.DeleteMIBAccountInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;

/**
 * Saved utility personal accounts: the service name, the personal account number and the
 * service's logo. A swipe (or ivMore) reveals the delete action. The fragment must implement
 * OpenFragmentInterface and DeleteMIBAccountInterface, because the click handlers cast to each.
 */
public class PersonalAccountsAdapter extends RecyclerSwipeAdapter<PersonalAccountsAdapter.ViewHolder> {
    private ArrayList<PersonalAccount> list;
    private Fragment fragment;

    /**
     * The list is kept as passed, so a removal by the host shows after notifyDataSetChanged.
     */
    public PersonalAccountsAdapter(Fragment fragment, ArrayList<PersonalAccount> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(RecyclerPersonalAccountsBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final PersonalAccount account = list.get(position);
        // nameIndex is the service name copied from the payment catalogue by the host; name holds
        // the personal account number the user entered.
        holder.binding.tvName.setText(account.getNameIndex());
        holder.binding.tvPersonalAccount.setText(account.getName());

        // As in the other template lists, "water.png" names the drawable "water". A missing,
        // dotless or unknown name leaves the logo empty.
        int imageId = 0;
        String iconName = account.getIcon_name();
        if (iconName != null && iconName.contains(".")) {
            Context context = holder.itemView.getContext();
            imageId = context.getResources().getIdentifier(
                    iconName.substring(0, iconName.lastIndexOf('.')).trim(), "drawable", context.getPackageName());
        }
        if (imageId != 0)
            holder.binding.ivLogo.setImageResource(imageId);
        else
            holder.binding.ivLogo.setImageDrawable(null);

        // LayDown keeps the delete panel fixed while the top surface slides off it. The panel is
        // the child tagged "Bottom2", revealed from the right edge.
        holder.binding.swipe.setShowMode(SwipeLayout.ShowMode.LayDown);
        holder.binding.swipe.addDrag(SwipeLayout.DragEdge.Right, holder.binding.swipe.findViewWithTag("Bottom2"));
        mItemManger.bindView(holder.itemView, position);

        holder.binding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.binding.swipe.getOpenStatus() == SwipeLayout.Status.Open) {
                    holder.binding.swipe.close(true);
                } else {
                    holder.binding.swipe.open(true, SwipeLayout.DragEdge.Right);
                }
            }
        });

        holder.binding.trash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.binding.swipe.close(true);
                ((DeleteMIBAccountInterface) fragment).deleteMIBAccount(account);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OpenFragmentInterface) fragment).openFragment(account);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerPersonalAccountsBinding binding;

        ViewHolder(@NonNull RecyclerPersonalAccountsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Holders are not recycled, so each row keeps its own listeners and swipe state.
            setIsRecyclable(false);
        }
    }
}
