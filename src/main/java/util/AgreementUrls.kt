package util

/**
 * Agreement pages, on the same site as the About screen's other pages.
 */
object AgreementUrls {

    fun userAgreement() = "http://www.site.example/aikan/user_agreement.html"

    fun privacyPolicy() = "http://www.site.example/aikan/privacy_policy.html"
}
