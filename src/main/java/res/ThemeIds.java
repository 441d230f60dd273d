package res;

import com.br.mivedor.unseen.R;

/**
 * The library's themes.
 */
public final class ThemeIds {
    public static final int PROMO_THEME = R.style.PromoTheme;

    private ThemeIds() {
    }
}
