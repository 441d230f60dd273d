package q7;

/** A provider of one value, as ConfigStoreFactory implements it. */
public interface c0_2 {
    Object zza();
}
