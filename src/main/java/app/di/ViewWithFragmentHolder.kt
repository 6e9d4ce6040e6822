package app.di

import android.view.View
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder

/**
 * Hilt's builder of the view-with-fragment component for the views of [fragmentComponent]'s fragment. No view in the
 * tree is injected with its fragment, so the component it builds serves no injector.
 */
internal class ViewWithFragmentHolder(val fragmentComponent: FragmentInjectorImpl) : ViewWithFragmentComponentBuilder {
    /** The view the component is built for. */
    var view: View? = null

    override fun view(view: View): ViewWithFragmentComponentBuilder {
        this.view = view
        return this
    }

    override fun build(): ViewWithFragmentComponent = object : ViewWithFragmentComponent {}
}
