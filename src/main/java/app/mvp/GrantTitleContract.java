package app.mvp;

/**
 * The title contract under the package the title bridge imports; see
 * {@link contract.GrantTitleContract}.
 */
public interface GrantTitleContract extends contract.GrantTitleContract {
}
