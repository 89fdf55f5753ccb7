/*
 * Takes the concrete RecipeListFragment, so a base fragment must cast itself before injecting.
 */
package recipelist;

import jp.lantelix.pages.recipelist.RecipeListFragment;

/**
 * Implemented by the fragment component; fills the recipe list's memo use cases.
 */
public interface RecipeListFragmentInjector {
    void injectRecipeListFragment(RecipeListFragment recipeListFragment);
}
