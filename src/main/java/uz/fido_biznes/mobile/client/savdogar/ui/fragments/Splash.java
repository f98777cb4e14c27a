/*
 * Shows the splash layout and starts a looping Lottie animation loaded from the "progress.json"
 * asset. The animation view is found by id once the view has been created, and nothing else
 * happens on this screen.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

import uz.fido_biznes.mobile.client.savdogar.R;

public class Splash extends Fragment {

    public Splash() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view with id progress_bar is expected to be a LottieAnimationView, and the cast from
        // findViewById relies on that.
        LottieAnimationView animationView = view.findViewById(R.id.progress_bar);
        animationView.setAnimation("progress.json");
        animationView.playAnimation();
        animationView.loop(true);
    }

}
