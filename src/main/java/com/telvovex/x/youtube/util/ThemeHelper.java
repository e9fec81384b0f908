package com.telvovex.x.youtube.util;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;
import androidx.preference.PreferenceManager;

import com.telvovex.x.youtube.R;

public final class ThemeHelper {

    private ThemeHelper() {
    }

    /**
     * The style of the theme chosen in settings (light unless dark was picked).
     */
    @StyleRes
    public static int getSettingsThemeStyle(Context context) {
        final String theme = PreferenceManager.getDefaultSharedPreferences(context).getString(
                context.getString(R.string.theme_key),
                context.getString(R.string.default_theme_value));
        return context.getString(R.string.dark_theme_key).equals(theme)
                ? R.style.DarkTheme : R.style.LightTheme;
    }

    /**
     * The resource a theme attribute points at, such as a themed icon; 0 when it is not set.
     */
    @DrawableRes
    public static int resolveResourceIdFromAttr(Context context, @AttrRes int attr) {
        final TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});
        final int resourceId = array.getResourceId(0, 0);
        array.recycle();
        return resourceId;
    }
}
