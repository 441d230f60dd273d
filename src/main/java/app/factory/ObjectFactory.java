package app.factory;

/** The owner that an ObjectStack belongs to. */
public interface ObjectFactory {
}
