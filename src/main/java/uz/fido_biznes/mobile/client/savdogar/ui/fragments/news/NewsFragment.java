/*
 * Shows the news list. onViewCreated sets the title, gives the RecyclerView a vertical layout with
 * dividers and asks HomeActivity to send GET_NEWS_LIST. The reply arrives through response, which
 * installs a new NewsAdapter over the result. A tap on a row calls openNews, which pushes the
 * detail screen onto the back stack. The binding field is the shared state: it is set in
 * onCreateView and read by the later calls.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.News;
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentNewsBinding;
import uz.fido_biznes.mobile.client.savdogar.databinding.RecyclerNewsBinding;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

/**
 * News list of the drawer. The list is fetched with GET_NEWS_LIST each time the screen opens, and a
 * tapped item opens NewsInDetail.
 */
public class NewsFragment extends Fragment implements ResponseMessage {

    /**
     * Assigned in onCreateView; response reads it, so a reply must arrive after the view has been
     * created.
     */
    private FragmentNewsBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((HomeActivity) requireActivity()).setMainTitle(false, getString(R.string.caption_news));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        // The divider orientation comes from the layout manager, which is vertical by default, so
        // the dividers fall between rows.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(binding.recyclerView.getContext(),
                layoutManager.getOrientation()));

        // The language is fixed by HomeActivity, so the request body is empty.
        ((HomeActivity) requireActivity()).sendRequest("", DB_TYPES.GET_NEWS_LIST, true);
    }

    @Override
    public void response(PipeLineResponse response) {
        // Replies of any other type are ignored here.
        if (response.dbTypes == DB_TYPES.GET_NEWS_LIST) {
            // Each GET_NEWS_LIST reply replaces the whole adapter instead of adding to it. A null
            // result becomes an empty list in the NewsAdapter constructor.
            binding.recyclerView.setAdapter(new NewsAdapter((List<News>) response.result));
        }
    }

    /**
     * The tag "news_fragment" names the back-stack entry that NewsInDetail is added under.
     */
    private void openNews(News news) {
        ((HomeActivity) requireActivity()).switchFragmentAddToBackStack(NewsInDetail.newInstance(news), "news_fragment");
    }

    /**
     * One row per news item: title, date as sent by the server, and the text, which the row layout
     * may cut short; NewsInDetail shows it in full.
     */
    private class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

        private final List<News> list;

        NewsAdapter(List<News> list) {
            // With null turned into an empty list, getItemCount returns 0 and the list shows no
            // rows.
            this.list = list != null ? list : new ArrayList<>();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(RecyclerNewsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            News news = list.get(position);
            holder.binding.tvTitle.setText(news.getTitle());
            holder.binding.tvDate.setText(news.getDate());
            holder.binding.tvDescription.setText(news.getContent());
            // Holders are recycled, so the listener is set again at every bind. The captured news
            // ties the click to the item now shown in that row.
            holder.itemView.setOnClickListener(v -> openNews(news));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final RecyclerNewsBinding binding;

            ViewHolder(RecyclerNewsBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
