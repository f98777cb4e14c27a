/*
 * Shows one news item: newInstance stores a News in the fragment arguments under "news", and
 * onCreateView inflates the layout, binds the three text views and reads the News back.
 * onViewCreated then fills the title, date and content and sets the host's title. The News must be
 * in the arguments before the view is built, because both steps use it.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.news;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.News;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

public class NewsInDetail extends Fragment {

    private Activity activity;
    private News news;

    @BindView(R.id.tvName)
    MyTextView tvName;
    @BindView(R.id.tvDate)
    MyTextView tvDate;
    @BindView(R.id.tvDescription)
    MyTextView tvDescription;

    /**
     * The item goes in as a Serializable argument, so the framework can rebuild the fragment from
     * its arguments after recreation.
     */
    public static NewsInDetail newInstance(News news) {
        Bundle args = new Bundle();
        args.putSerializable("news", news);
        NewsInDetail fragment = new NewsInDetail();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_in_detail, container, false);
        ButterKnife.bind(this, view);
        // The item is read here, before onViewCreated uses it. It requires creation through
        // newInstance, since it expects the "news" argument to exist.
        news = (News) getArguments().getSerializable("news");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvName.setText(news.getTitle());
        tvDate.setText(news.getDate());
        tvDescription.setText(news.getContent());
        ((HomeActivity) getActivity()).setTitle(getString(R.string.caption_news), 0);
    }
}
