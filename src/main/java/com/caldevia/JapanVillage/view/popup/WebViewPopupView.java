/*
 * Shows a part-shadow popup whose jump text opens the given url with an ACTION_VIEW intent,
 * letting the system pick an app. The popup closes only after an activity has started and only
 * when the library's autoDismiss setting is on. If no app can handle the link, the click does
 * nothing and the popup stays open.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.caldevia.JapanVillage.R;

public class WebViewPopupView extends PartShadowPopupView {

    private Context context;
    private String url;

    public WebViewPopupView(Context context,String url) {
        super(context);
        this.context = context;
        this.url = url;
    }

    @Override
    public Drawable getBackground() {
        // Only delegates to the superclass, so the popup keeps the library's background.
        return  super.getBackground();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        final TextView textView = findViewById(R.id.tv_jump);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The url is parsed when the text is tapped, not when the popup is built, so it is
                // the value given to the constructor.
                Uri data = Uri.parse(url);
                Intent homeIntent = new Intent(Intent.ACTION_VIEW, data);

                try {
                    context.startActivity(homeIntent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link; keep the popup open.
                    return;
                }

                // Reached only when startActivity did not throw. popupInfo holds the options the
                // library was given when the popup was built.
                if(popupInfo.autoDismiss) dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_webviewpop;
    }
}
