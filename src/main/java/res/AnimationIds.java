package res;

import com.br.mivedor.unseen.R;

/**
 * The library's animations.
 */
public final class AnimationIds {
    public static final int FADE_IN = R.anim.fade_in;
    public static final int FADE_OUT = R.anim.fade_out;
    public static final int POP_IN = R.anim.pop_in;
    public static final int POP_OUT = R.anim.pop_out;

    private AnimationIds() {
    }
}
