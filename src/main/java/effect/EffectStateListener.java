package effect;

/** Told when the user touches an effect control while the effect is off. */
public interface EffectStateListener {

    /** Shows the hint that the effect must be switched on first. */
    void showEnableTips();
}
