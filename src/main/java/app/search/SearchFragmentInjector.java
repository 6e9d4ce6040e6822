/*
 * Inject contract for SearchFragment, listed among BaseComponentContractTwo's fragment injector
 * interfaces.
 */
package app.search;

import com.velnedex.ballybet.casino.search.presentation.SearchFragment;

public interface SearchFragmentInjector {
  void inject(SearchFragment instance);
}
