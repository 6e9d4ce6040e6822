/*
 * Holds one casino analytics event's category, action and label plus optional name, section,
 * position and other properties, each with a Gson serialized name. The constructor takes section
 * and position as the narrower EventSection and PromoPosition types and stores them in fields
 * typed as the wider Section and Position. Component, screen, element and purpose start as null
 * because no constructor parameter sets them. Equality, hashing and text form are written by hand
 * over all ten fields.
 */
package app.currency.model

import com.velnedex.ballybet.casino.contracts.model.CasinoFireBaseEventProperty
import com.google.gson.annotations.SerializedName

class CasinoEventDetails(
    @SerializedName("category")
    val category: CasinoFireBaseEventProperty.Category,
    @SerializedName("action")
    val action: CasinoFireBaseEventProperty.Action,
    @SerializedName("label")
    val label: CasinoFireBaseEventProperty.Label,
    @SerializedName("name")
    val name: CasinoFireBaseEventProperty.Name? = null,
    section: CasinoFireBaseEventProperty.Section.EventSection? = null,
    position: CasinoFireBaseEventProperty.Position.PromoPosition? = null
) {
    /**
     * Declared in the body so the field can be typed as the wider Section while the constructor
     * accepts only EventSection.
     */
    @SerializedName("section")
    val section: CasinoFireBaseEventProperty.Section? = section

    @SerializedName("position")
    val position: CasinoFireBaseEventProperty.Position? = position

    @SerializedName("component")
    val component: CasinoFireBaseEventProperty.Component? = null

    @SerializedName("screen")
    val screen: CasinoFireBaseEventProperty.Screen? = null

    @SerializedName("element")
    val element: CasinoFireBaseEventProperty.Element? = null

    @SerializedName("purpose")
    val purpose: CasinoFireBaseEventProperty.Purpose? = null

    /**
     * Two events are equal only if all ten fields match; two null optional fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CasinoEventDetails) return false

        if (category != other.category) return false
        if (action != other.action) return false
        if (label != other.label) return false
        if (name != other.name) return false
        if (section != other.section) return false
        if (position != other.position) return false
        if (component != other.component) return false
        if (screen != other.screen) return false
        if (element != other.element) return false
        if (purpose != other.purpose) return false

        return true
    }

    /**
     * Each field adds 31 times the running total, and a null field adds 0, so equal events always
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (section?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (component?.hashCode() ?: 0)
        result = 31 * result + (screen?.hashCode() ?: 0)
        result = 31 * result + (element?.hashCode() ?: 0)
        result = 31 * result + (purpose?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CasinoEventDetails(category=$category, action=$action, label=$label, name=$name, section=$section, position=$position, component=$component, screen=$screen, element=$element, purpose=$purpose)"
    }
}
