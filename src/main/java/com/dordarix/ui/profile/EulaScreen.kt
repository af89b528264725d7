/*
 * Renders a full-screen, read-only terms-of-service page. A top bar with a translated title and
 * the caller's back callback sits above a scrollable column, which holds a centered heading and
 * the agreement body. The only input is the optional back callback, which is handed straight to
 * AppTopBar. The screen keeps no state of its own besides the remembered scroll position. The
 * title and heading come from string resources, but the agreement body is an English literal in
 * code, so it is not resolved through resources like the rest of the screen.
 */
package com.dordarix.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dordarix.R
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.callout
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.uicomponents.AppTopBar
import com.dordarix.ui.uicomponents.MarkdownText
import com.dordarix.ui.util.weight

/**
 * The caller's modifier applies only to the outer column. If onBackAction is omitted, null is what
 * AppTopBar receives, and how the bar behaves without a callback is decided there.
 */
@Composable
fun EulaScreen(
    modifier: Modifier = Modifier,
    onBackAction: (() -> Unit)? = null,
) {
    // The outer column fills the available space and keeps the top bar outside the scrolling area,
    // so only the inner column's content scrolls beneath it.
    Column(modifier = modifier.fillMaxSize()) {
        AppTopBar(
            title = stringResource(R.string.terms_of_service_agreement_eula),
            onBackAction = onBackAction
        )
        // Padding comes before verticalScroll in the chain, so the 16dp insets frame the scroll
        // viewport instead of scrolling away with the content. rememberScrollState keeps the
        // scroll offset across recompositions.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // fillMaxWidth is what lets TextAlign.Center take effect. Without it, the Text would
            // be only as wide as its string and would sit at the start edge.
            Text(
                text = stringResource(id = R.string.waiver_and_legal_disclaimer),
                style = MaterialTheme.typography.callout.weight(FontWeight.W600),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            // This separates the heading from the agreement body by 16dp.
            Spacer(modifier = Modifier.height(16.dp))
            // The body is one string built by concatenating nine numbered clauses, each ending in
            // \n except the last. The numbering is part of the text itself, not generated. It is
            // styled from the footnote typography at weight W400 and colored with the theme's
            // gray8, in contrast to the heavier W600 callout style of the heading.
            MarkdownText(
                text = "All users of ACME FIT, LLC services or services of its affiliates must be an adult 18 years of age or older (except as provided in Paragraph 7 below), and by clicking “Accept” acknowledges receipt, understanding and agreement to the following information, terms and conditions:\n" +
                    "1. To consult a physician prior to beginning any exercise or diet program. ACME FIT, LLC, its principals, employees, agents, coaches, representatives or any other individual or entity actually or apparently affiliated with ACME FIT (herein after “ACME FIT”) are not licensed physicians or medical providers. In no way should the information provided by ACME FIT be considered medical advice, and at all times the advice of a medical professional supersedes recommendations from ACME FIT. ACME FIT assumes no responsibility for the improper use of, and self-diagnosis using, the information conveyed as part of the nutritional coaching program.\n" +
                    "2. The information contained in the nutritional coaching program of ACME FIT is provided for informational purposes only and is not meant to act as a substitute for the advice provided by your own physician, or other medical professional. Only your doctor can determine what is healthy, right or safe for you. Clients who fail to consult their physician(s) prior to starting a diet or exercise program expressly assume the risk of any adverse effects. \n" +
                    "3. None of the information provided by ACME FIT is intended to be a treatment protocol for any disease or medical condition, but rather is offered to provide information and choices regarding nutritional and diet support. The prior results reported are not in any way guaranteed and may not occur in all individuals. ACME FIT provides its services on an “as is” basis and makes no representations or warranties of any kind with respect to its information, website, promotional materials, articles, blog posts, advertorials, nutritional coaching or any other information conveyed.Please consult your own physician or health care provider about the applicability of any opinions or recommendations with respect to your own symptoms or medical conditions, if they exist.\n" +
                    "4. ACME FIT shall not be liable for damages arising out of or in connection with the use of its services. These services are not intended to diagnose, treat, cure or prevent any disease. The information provided by ACME FIT has not been evaluated by the FTC, FDA or any other governmental, regulatory, industry or professional agency. Use of the nutritional and/or exercise information provided by ACME FIT is at the sole choice and risk of the client. ACME FIT is not responsible, nor liable, for any harm or injury resulting from the use of the information provided by ACME FIT. Always consult your doctor before making any changes to your exercise, diet or nutrition program. If you choose not to obtain the consultation, advice and consent of your physician while using any information provided by ACME FIT, you are agreeing to accept full responsibility for your actions.\n" +
                    "5. ACME FIT is committed to the privacy of its clients and their personal information, data and images (“Information”). ACME FIT does not provide, sell or otherwise share any such Information to any third party. Such Information is used only internally by ACME FIT to better serve its clients. ACME FIT may from time to time aggregate data from multiple clients in the form of statistical analysis (such as weight loss or satisfaction survey results) and share such statistics, with no personally identifying information, to exemplify the benefits of ACME FIT services, and Client hereby consents to same. In no event would the Information of individual clients be shared without the express written consent of the Client. Such written consent may be in the form of any electronic method of communication (email, text, Facebook message) regularly and reliably used by the Client in their communications with ACME FIT or its agents.\n" +
                    "6. ACME FIT cannot and does not guarantee any specific results. All payments made to ACME FIT are final and non-refundable.\n" +
                    "7. ACME FIT is not control of, and therefore not responsible for or able to guarantee, the confidentiality of information shared on any social media platform.\n" +
                    "8. Any person under the age of 18 years old requires the written consent of a parent or guardian prior to working with any ACME FIT employees or agents.\n" +
                    "9. I have read the foregoing and fully understand the need for me to consult with my own medical practitioners prior to beginning this program. Further I release and indemnify ACME FIT from any and all claims arising out of my use of ACME FIT’s services. I understand that any payment I make to ACME FIT is final and non- refundable.",
                style = MaterialTheme.typography.footnote.weight(FontWeight.W400),
                textColor = SuApplicationTheme.colors.gray8
            )
            // The inner column is padded only at the top and sides. This trailing 16dp spacer
            // therefore supplies the bottom gap once the user scrolls to the last clause.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

}
