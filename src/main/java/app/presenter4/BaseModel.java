package app.presenter4;

/**
 * Base of the MVP model interfaces; BaseModelPresenter creates its model from the type argument.
 */
public interface BaseModel {
}
