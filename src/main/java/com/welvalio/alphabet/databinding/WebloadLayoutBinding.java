/*
 * Binds the views of webload_layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up the content container, back button, title text and WebView by id,
 * and it fails on the first one it cannot find. A constructed binding therefore holds only
 * non-null views, and its root is the LinearLayoutCompat that getRoot returns.
 */
package com.welvalio.alphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalio.alphabet.R;

/**
 * Класс ViewBinding для XML-макета webload_layout.
 */
public final class WebloadLayoutBinding implements ViewBinding {

    // ----------------------------------------------------
    //                   ПОЛЯ ВИДЖЕТОВ
    // ----------------------------------------------------

    /** Основной корневой элемент XML-макета. */
    public final LinearLayoutCompat rootLayout;

    /** ConstraintLayout с содержимым экрана. */
    public final ConstraintLayout contentLayout;

    /** Кнопка (AppCompatImageButton). */
    public final AppCompatImageButton backButton;

    /** Текстовое поле заголовка экрана. */
    public final AppCompatTextView titleText;

    /** WebView макета. */
    public final WebView webView;

    // ----------------------------------------------------
    //                   КОНСТРУКТОРЫ И МЕТОДЫ
    // ----------------------------------------------------

    @NonNull
    public static WebloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    // Основной метод inflate
    @NonNull
    public static WebloadLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and then added by hand. If attachToParent is true,
        // parent must be non-null, because calling addView on null throws NullPointerException.
        View root = inflater.inflate(R.layout.webload_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only stores the views it is given; bind is the path that looks them up and checks them.
     */
    public WebloadLayoutBinding(
            @NonNull LinearLayoutCompat rootLayout, 
            @NonNull ConstraintLayout contentLayout, 
            @NonNull AppCompatImageButton backButton, 
            @NonNull AppCompatTextView titleText,
            @NonNull WebView webView) 
    {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.webView = webView;
    }

    /**
     * Each lookup runs only if the one before it found its view, so id holds the first missing id
     * when control falls through. For example, if contentLayout and backButton exist but titleText
     * does not, the exception names titleText. The root is cast to LinearLayoutCompat only after
     * all four lookups succeed.
     */
    @NonNull
    public static WebloadLayoutBinding bind(@NonNull View rootView) {
        // id хранит последний искомый идентификатор для сообщения об ошибке
        int id = R.id.contentLayout;

        // Основной контейнер контента (ConstraintLayout)
        ConstraintLayout contentLayout_ex = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout_ex != null) {

            // Кнопка
            id = R.id.backButton;
            AppCompatImageButton backButton_ex = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton_ex != null) {

                // Текст заголовка
                id = R.id.titleText;
                AppCompatTextView titleText_ex = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText_ex != null) {

                    // WebView
                    id = R.id.webView;
                    WebView webView_ex = (WebView) ViewBindings.findChildViewById(rootView, id);
                    if (webView_ex != null) {

                        // Корневой View макета — LinearLayoutCompat
                        return new WebloadLayoutBinding(
                                (LinearLayoutCompat) rootView,
                                contentLayout_ex,
                                backButton_ex, 
                                titleText_ex,
                                webView_ex     
                        );
                    }
                }
            }
        }
        
        // Reached only when a lookup returned null; getResourceName turns the numeric id into the
        // full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * This is the same view that was passed to bind, typed as its concrete class.
     */
    @Override
    public LinearLayoutCompat getRoot() {
        // Возвращает корневой Layout
        return rootLayout; 
    }
}
