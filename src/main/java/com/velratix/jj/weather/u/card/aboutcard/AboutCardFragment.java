/*
 * Builds the about card, a fragment that inflates its data-bound layout and, once its activity
 * exists, fills a RecyclerView with option rows. Each row is an AboutOptItem that carries a label,
 * a row type, a display value and a Runnable, and the view holder runs that Runnable when the row
 * is tapped. A contact row is appended only when the detected ROM name matches the first VIVO key.
 * AboutNavRunnable with navId 2 calls launchInLifecycleScope, which starts FeedOpenCoroutine in
 * the fragment's lifecycle scope.
 */
package com.velratix.jj.weather.u.card.aboutcard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.vi.app.base.app.DatabindingFragment;
import com.mc.mrhtq.tq.R;

import i.g.a.a.a.adapter.BaseListAdapter;
import i.g.a.a.a.adapter.BindingViewHolder;
import app.ui.binding.AboutCardBinding;
import app.ui.binding.ItemAboutOptBinding;
import app.feedback.FeedOpenCoroutine;
import app.weather.main.core.rom.RomDetector;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 关于卡片界面：列出版本、协议、反馈等选项
 */
@Route(path = "/item/aboutCard")
public final class AboutCardFragment extends DatabindingFragment implements View.OnClickListener {

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public ViewDataBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated with attachToRoot false, so the root is not added to container here.
        AboutCardBinding binding = AboutCardBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The version row gets a no-op action, so tapping it does nothing. Its text is set through
        // value right after construction, because the constructor always starts value as an empty
        // string.
        AboutOptItem versionItem = new AboutOptItem(
                0,
                "当前版本",
                2,
                () -> { }
        );
        versionItem.value = "v1.0.0";
        // Rows keep list order: version, user agreement, privacy, then feedback. The
        // AboutClickHandler indexes 0 to 2 run alongside the iconRes values 1 to 3.
        final ArrayList<AboutOptItem> aboutItems = CollectionsKt.arrayListOf(
                versionItem,
                new AboutOptItem(
                        1,
                        "用户协议",
                        1,
                        new AboutClickHandler(0, this)
                ),
                new AboutOptItem(
                        2,
                        "隐私协议",
                        1,
                        new AboutClickHandler(1, this)
                ),
                new AboutOptItem(
                        3,
                        "意见反馈",
                        1,
                        new AboutClickHandler(2, this)
                )
        );

        // 仅在 vivo 系统上展示联系邮箱
        String name = RomDetector.getRomInfo().name;
        // With the constant on the left, a null ROM name skips the contact row instead of
        // throwing.
        if (RomDetector.VIVO_KEYS[0].equals(name)) {
            AboutOptItem contactItem = new AboutOptItem(
                    4,
                    "联系邮箱",
                    2,
                    () -> { }
            );
            // The contact row shows the contact_me string resource as its value and, like the
            // version row, ignores taps.
            contactItem.value = String.valueOf(getString(R.string.contact_me));
            aboutItems.add(contactItem);
        }

        // The adapter is an inner class, so its onCreateViewHolder calls this fragment's
        // requireContext(). The fragment must still be attached when rows are created.
        final AboutOptAdapter adapter = new AboutOptAdapter(requireContext());
        ((AboutCardBinding) getBinding()).optionList.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((AboutCardBinding) getBinding()).optionList.setAdapter(adapter);
        adapter.submitList(aboutItems);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runnable that dispatches on a navigation id and keeps a strong reference to the fragment for
     * as long as the Runnable itself is held.
     */
    final static class AboutNavRunnable implements Runnable {

        final int navId;
        final AboutCardFragment fragment;

        AboutNavRunnable(int navId, AboutCardFragment fragment) {
            this.navId = navId;
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // 0：用户协议，1：隐私协议，2：意见反馈
            if (navId == 2) {
                // Only navId 2 gets here. An id of 0, 1 or any other value makes run a no-op.
                launchInLifecycleScope(fragment);
            }
        }
    }

    public static final void launchInLifecycleScope(AboutCardFragment fragment) {
        // The coroutine is bound to the fragment's lifecycleScope, so it is cancelled when that
        // lifecycle is destroyed. With EmptyCoroutineContext and DEFAULT it uses the scope's own
        // context and is scheduled at once.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedOpenCoroutine(null));
    }

    /**
     * Row model for the options list. iconRes, name and type are fixed at construction, while
     * value and action stay mutable.
     */
    public static final class AboutOptItem {
        public final int iconRes;
        public final CharSequence name;
        public final int type;

        public String value;

        public Runnable action;

        public AboutOptItem(int iconRes, CharSequence name, int type, Runnable action) {
            this.iconRes = iconRes;
            this.name = name;
            this.type = type;
            this.value = "";
            this.action = action;
        }

        @NonNull
        @Override
        public String toString() {
            return "AboutOptItem(iconRes=" + iconRes + ", name=" + name + ", type=" + type + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AboutOptItem)) return false;

            AboutOptItem that = (AboutOptItem) o;

            // Equality uses only iconRes, name and type, so two rows that differ only in value or
            // action compare equal.
            if (iconRes != that.iconRes) return false;
            if (name != null ? !name.equals(that.name) : that.name != null) return false;
            return type == that.type;
        }

        @Override
        public int hashCode() {
            int result = iconRes;
            // This hashes the same three fields that equals compares. For iconRes 1, type 1 and a
            // name hashing to h, the result is 31 * (31 + h) + 1.
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + type;
            return result;
        }
    }

    /**
     * Holder for one option row. It stores no item field of its own and reads the item back from
     * the binding when clicked.
     */
    public final class AboutOptViewHolder extends BindingViewHolder<Object, ItemAboutOptBinding> implements View.OnClickListener {
        @Override
        public void bind(Object o, int index) {
            AboutOptItem item = (AboutOptItem) o;
            binding.getRoot().setOnClickListener(this);
            binding.setAboutItem(item);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // Because the item comes from the binding, a recycled holder runs the action of the
            // row it currently shows. A missing item or action makes the tap a no-op.
            AboutOptItem item = binding.getAboutItem();
            if (item != null && item.action != null) {
                item.action.run();
            }
        }

        public AboutOptViewHolder(@NonNull Context context, ItemAboutOptBinding binding) {
            // The context argument is not stored.
            super(binding);
        }
    }

    public final class AboutOptAdapter extends BaseListAdapter {
        public AboutOptAdapter(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getItemViewType(int position) {
            // Every list entry must be an AboutOptItem or this cast throws. The row's type becomes
            // the view type.
            return ((AboutOptItem) getCurrentList().get(position)).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored, so every row type gets the same holder and layout.
            return new AboutOptViewHolder(requireContext(), ItemAboutOptBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BindingViewHolder bindingHolder = (BindingViewHolder) holder;
            AboutOptItem item = (AboutOptItem) getCurrentList().get(position);
            // Null entries are not bound.
            if (item != null) {
                bindingHolder.bind(item, position);
            }
        }
    }
}
