/*
 * Holds the slides and switch interval for a benefits carousel, and rejects at construction an
 * empty slide list, a negative interval, or any slide with a zero resource id. Slide supplies its
 * own equality and hash, so two slides with the same three ids compare equal. When no slides are
 * passed, the companion's three default slides are used.
 */
package onboarding

import com.calsara.wrc.keyboard.R

data class BenefitsConfiguration(
    val slides: List<Slide> = defaultSlides,
    val slideSwitchInterval: Long = 2500L
) {
    init {

        // An empty list fails construction, so any holder of a configuration may rely on slides
        // having a first element.
        if (this.slides.isEmpty()) {
            throw IllegalStateException("BenefitsConfiguration.slides cannot be empty")
        }

        if (this.slideSwitchInterval < 0L) {
            throw IllegalStateException("BenefitsConfiguration.slideSwitchInterval cannot be negative")
        }
    }


    class Slide(
        val imageResource: Int,
        val titleResource: Int,
        val descriptionResource: Int
    ) {
        init {

            this.checkResource(this.imageResource, "imageResource")
            this.checkResource(this.titleResource, "titleResource")
            this.checkResource(this.descriptionResource, "descriptionResource")
        }

        fun checkResource(resource: Int, name: String) {
            // Android never assigns zero as a resource id, so zero marks a missing resource; the
            // three ids are checked in order and the first zero throws, naming that field.
            if (resource == 0) {
                throw IllegalStateException("BenefitsConfiguration.Slide.$name should be a valid resource")
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                if (other is Slide) {
                    if (this.imageResource != other.imageResource) {
                        return false
                    }

                    if (this.titleResource != other.titleResource) {
                        return false
                    }

                    if (this.descriptionResource != other.descriptionResource) {
                        return false
                    }

                    return true
                }

                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // For ids 1, 2 and 3 this gives (1 * 31 + 2) * 31 + 3 = 1026.
            return (this.imageResource * 31 + this.titleResource) * 31 + this.descriptionResource
        }

        override fun toString(): String {
            return "Slide(imageResource=" + this.imageResource + ", titleResource=" + this.titleResource + ", descriptionResource=" + this.descriptionResource + ")"
        }
    }

    companion object {
        /**
         * Built once, when the companion is initialized, and shared by every configuration that
         * does not pass its own list.
         */
        val defaultSlides = listOf(
            Slide(R.drawable.mocha_ob_1_image, R.string.mocha_benefits_slides_1_title, R.string.mocha_benefits_slides_1_description),
            Slide(R.drawable.mocha_ob_2_image, R.string.mocha_benefits_slides_2_title, R.string.mocha_benefits_slides_2_description),
            Slide(R.drawable.mocha_ob_3_image, R.string.mocha_benefits_slides_3_title, R.string.mocha_benefits_slides_3_description)
        )
    }
}
