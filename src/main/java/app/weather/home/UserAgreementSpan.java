/*
 * Clickable span for the user-agreement link: it underlines the text in the primary color and,
 * when the fragment has a context, opens the agreement URL with the app name through the web page
 * route, titled in Chinese as user agreement.
 */
package app.weather.home;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import ad.session.AdSdkManager;
import com.alibaba.android.arouter.launcher.ARouter;

import com.velratix.jj.weather.u.WelcomeFragment;
import com.mc.mrhtq.tq.R;

public final class UserAgreementSpan extends ClickableSpan {

   public final WelcomeFragment welcomeFragment;

   public UserAgreementSpan(WelcomeFragment fragment) {
      this.welcomeFragment = fragment;
   }

   @Override
   public void updateDrawState(TextPaint paint) {
      super.updateDrawState(paint);
      // Unlike the click path, this reads resources with no attachment check;
      // Fragment.getResources throws IllegalStateException when the fragment is not attached.
      paint.setColor(welcomeFragment.getResources().getColor(R.color.primaryColor));
      paint.setUnderlineText(true);
   }

   @Override
   public void onClick(View view) {
      // no highlight on tap
      if (view instanceof TextView) {
         ((TextView)view).setHighlightColor(0);
      }

      if (welcomeFragment.getContext() != null) {
         String url = "http://policy.example/pro/clearUser.html?t=2&n=" + AdSdkManager.INSTANCE.getAppName();
         ARouter.getInstance().build("/pipe/page/web").withString("webUrl", url).withString("title", "用户协议").navigation();
      }
   }
}
