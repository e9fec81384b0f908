package com.telvovex.x.youtube.util.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.function.Consumer;

import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.stream.Description;

/**
 * Shows a description in a TextView with its links clickable.
 */
public final class TextLinkifier {

    public static final Consumer<TextView> SET_LINK_MOVEMENT_METHOD =
            view -> view.setMovementMethod(LinkMovementMethod.getInstance());

    private TextLinkifier() {
    }

    /**
     * HTML is rendered with htmlEncoding; any other type is shown as text with its web links
     * made clickable. The text is built off the main thread (the work is added to disposables),
     * then set on the view, and onCompletion runs on the view.
     */
    public static void fromDescription(TextView textView, Description description,
                                       int htmlEncoding, StreamingService service,
                                       String contentUrl, CompositeDisposable disposables,
                                       @Nullable Consumer<TextView> onCompletion) {
        disposables.add(Single.fromCallable(() -> toSpanned(description, htmlEncoding))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    textView.setText(text);
                    if (onCompletion != null) onCompletion.accept(textView);
                }, throwable -> textView.setText(description.getContent())));
    }

    private static Spanned toSpanned(Description description, int htmlEncoding) {
        if (description.getType() == Description.HTML) {
            return HtmlCompat.fromHtml(description.getContent(), htmlEncoding);
        }
        final SpannableString text = new SpannableString(description.getContent());
        Linkify.addLinks(text, Linkify.WEB_URLS);
        return text;
    }
}
