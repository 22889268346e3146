/*
 * Clickable span for the privacy-policy link in text owned by a WelcomeFragment: it draws the text
 * underlined in the primary color and, on tap, routes through ARouter to the web page path with a
 * policy URL carrying the app name and a Chinese title meaning privacy policy.
 */
package app.weather.home;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import ad.session.AdSdkManager;
import com.alibaba.android.arouter.launcher.ARouter;

import androidx.core.content.ContextCompat;

import com.velratix.jj.weather.u.WelcomeFragment;
import com.mc.mrhtq.tq.R;

public final class PrivacyPolicySpan extends ClickableSpan {
   public final WelcomeFragment welcomeFragment;

   public PrivacyPolicySpan(WelcomeFragment fragment) {
      this.welcomeFragment = fragment;
   }

   @Override
   public void updateDrawState(TextPaint paint) {
      super.updateDrawState(paint);
      // A detached fragment has no context, so the span then keeps the default ClickableSpan
      // styling applied by super.
      if (welcomeFragment.getContext() != null) {
         Context context = welcomeFragment.getContext();

         paint.setColor(ContextCompat.getColor(context, R.color.primaryColor));
         paint.setUnderlineText(true);
      }
   }

   @Override
   public void onClick(View view) {
      // no highlight on tap
      if (view instanceof TextView) {
         ((TextView)view).setHighlightColor(0);
      }

      if (welcomeFragment.getContext() == null) {
         return;
      } else {
         String url = "http://policy.example/pro/clearPrivate.html?t=2&n=" + AdSdkManager.INSTANCE.getAppName();
         ARouter.getInstance().build("/pipe/page/web").withString("webUrl", url).withString("title", "隐私政策").navigation();
      }
   }
}
