/*
 * Shows a welcome page reached by route path, with a consent hint whose last characters become two
 * link spans, and a confirm button. The hint is read from resources, spans are placed by counting
 * back from its end, and a movement method is set so the text reacts to taps. agreePolicy stores
 * the current time under a policy key and then tells the host activity that the policy was agreed.
 */
package com.velratix.jj.weather.u;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.vi.app.base.app.DatabindingFragment;
import com.mc.mrhtq.tq.R;
import com.weatherapp.core.main.HostActivity;
import app.ui.binding.WelcomeBinding;
import app.storage.kv.KvStore;
import app.weather.home.PrivacyPolicySpan;
import app.weather.home.UserAgreementSpan;
import app.weather.home.WelcomeClickListener;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/sense/welcome")
public final class WelcomeFragment extends DatabindingFragment {
    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        WelcomeBinding inflate = WelcomeBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutWelcomeBinding.inf…flater, container, false)");
        return inflate;
    }

    @Override
    public void onDataBound() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String string = getResources().getString(R.string.welcome_continue_hint3);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…g.welcome_continue_hint3)");
        // The two link texts sit at the end of the hint
        SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
        // Privacy spans the last 4 characters and the user agreement spans from length−9 to
        // length−5. For a 20-character hint that is 16–20 and 11–15, with character 15 left
        // unstyled. A hint shorter than 9 characters gives a negative start, and setSpan throws.
        spannableString.setSpan(new PrivacyPolicySpan(this), string.length() - 4, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UserAgreementSpan(this), string.length() - 9, string.length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = ((WelcomeBinding) getBinding()).hintText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvHint3");
        textView.setText(spannableString);
        TextView textView2 = ((WelcomeBinding) getBinding()).hintText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvHint3");
        // Without LinkMovementMethod, clickable spans are drawn but taps on them are not passed to
        // the spans.
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
        ((WelcomeBinding) getBinding()).confirmButton.setOnClickListener(new WelcomeClickListener(this));
    }

    // Stores when the policy was accepted and lets the host activity go on
    public static final void agreePolicy(WelcomeFragment welcomeFragment) {
        if (welcomeFragment == null) {
            // A null fragment throws a NullPointerException before anything is stored.
            throw null;
        }
        // The value is the current epoch time in milliseconds, written before the host is told, so
        // the host can already read it.
        KvStore.getInstance().mmkv.encode("app:policy:agree", System.currentTimeMillis());
        FragmentActivity activity = welcomeFragment.getActivity();
        // If the activity is not a HostActivity, or is null, the time is still stored but no host
        // callback runs.
        if (!(activity instanceof HostActivity)) {
            activity = null;
        }
        HostActivity hostActivity = (HostActivity) activity;
        if (hostActivity != null) {
            hostActivity.onPolicyAgreed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
