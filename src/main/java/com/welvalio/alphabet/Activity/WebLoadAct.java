/*
 * Opens the privacy policy or user agreement in an in-app WebView, chosen by a title string.
 * startActivity builds the address with url and passes both the title and the address as extras.
 * onCreate shows the title and loads the address only for the six titles that url knows. The
 * address depends on the device language and, for the Chinese titles, on the app's channel.
 */
package com.welvalio.alphabet.Activity;

import app.strings.StatusBarHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvalio.alphabet.App;
import com.welvalio.alphabet.R;

import java.util.Locale;

public class WebLoadAct extends BaseActivity {
    public WebView webView;
    public String privacyUrl = "https://privacy.example/app/privacy?name=exampleChinesechess&os=android&language=zh";
    public String agreementUrl = "https://privacy.example/app/userAgreement?name=exampleChinesechess&os=android&language=zh";

    /**
     * The title must be non-null, since url calls equals on it.
     */
    public static void startActivity(Context context, String title) {
        String url = url(context, title);
        Log.e("TAG", url + "");
        context.startActivity(new Intent(context, WebLoadAct.class).putExtra("title", title).putExtra("url", url));
    }

    /** The address of the privacy policy or the user agreement that the title names. */
    public static String url(Context context, String title) {
        String privacyUrl;
        String agreementUrl;
        // Only the language is compared, not the country, so any locale with language zh gets the
        // zh addresses and all others get en.
        if (Locale.getDefault().getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage())) {
            privacyUrl = "https://privacy.example/app/privacy?name=幼儿学拼音&os=" + "android" + "&language=" + "zh";
            agreementUrl = "https://privacy.example/app/userAgreement?name=幼儿学拼音&os=" + "android" + "&language=" + "zh";
        } else {
            privacyUrl = "https://privacy.example/app/privacy?name=幼儿学拼音&os=" + "android" + "&language=" + "en";
            agreementUrl = "https://privacy.example/app/userAgreement?name=幼儿学拼音&os=" + "android" + "&language=" + "en";
        }
        // An unknown title leaves this empty, and onCreate then loads nothing.
        String url = "";
        // The Chinese titles, with or without the 《》 marks, get the locale's address with a
        // channelNo parameter taken from App.getChannel appended.
        if (title.equals("隐私政策") || title.equals("《隐私政策》")) {
            url = privacyUrl + "&channelNo=" + App.getChannel(context);
        } else if (title.equals("用户协议") || title.equals("《用户协议》")) {
            url = agreementUrl + "&channelNo=" + App.getChannel(context);
        }
        // The English titles are checked last and replace the result with a fixed en address
        // without channelNo, whatever the locale; for example, Privacy Policy on a zh device still
        // gets language=en.
        if (title.equals("User Agreement")) {
            url = "https://privacy.example/app/userAgreement?name=幼儿学拼音&os=android&language=en";
        } else if (title.equals("Privacy Policy")) {
            url = "https://privacy.example/app/privacy?name=幼儿学拼音&os=android&language=en";
        }
        return url;
    }


    private void goBack(View view) {
        onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.O);
        StatusBarHelper.INSTANCE.setStatusBarColor(this, R.color.h);
        webView = findViewById(R.id.Y1);
        AppCompatTextView titleTv = findViewById(R.id.O1);
        findViewById(R.id.W).setOnClickListener(this::goBack);

        // With a plain WebViewClient set, link taps load inside this WebView instead of being
        // handed to another app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        // The extras come from startActivity, which puts the url extra together with the title.
        String title = getIntent().getStringExtra("title");


        titleTv.setText(title);
        // Each of the six known titles loads the url extra, and since a title equals one string,
        // at most one branch across the three if-else pairs runs. Any other title shows only its
        // text above an empty page.
        if (title.equals("隐私政策")) {
            String url = getIntent().getStringExtra("url");
            webView.loadUrl(url);
        } else if (title.equals("用户协议")
        ) {
            String url = getIntent().getStringExtra("url");
            webView.loadUrl(url);
        }
        if (title.equals("《隐私政策》")) {
            String url = getIntent().getStringExtra("url");
            webView.loadUrl(url);
        } else if (title.equals("《用户协议》")) {
            String url = getIntent().getStringExtra("url");
            webView.loadUrl(url);
        }
        if (title.equals("Privacy Policy")) {
            String url = getIntent().getStringExtra("url");
            webView.loadUrl(url);
        } else if (title.equals("User Agreement")) {
            String url = getIntent().getStringExtra("url");
            webView.loadUrl(url);
        }

    }
}
