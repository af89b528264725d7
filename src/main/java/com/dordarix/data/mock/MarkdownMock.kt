/*
 * Holds a Markdown sample covering six heading levels, ordered lists and a link.
 */
package com.dordarix.data.mock

/**
 * A concatenation of literals stays a compile-time constant, and every line but the last ends in a
 * newline.
 */
const val markdownMock = "# h1 Heading\n" +
        "## h2 Heading\n" +
        "### h3 Heading\n" +
        "#### h4 Heading\n" +
        "##### h5 Heading\n" +
        "###### h6 Heading\n" +
        "1. Lorem ipsum dolor sit amet\n" +
        "2. Consectetur adipiscing elit\n" +
        "3. Integer molestie lorem at massa\n" +
        "1. You can use sequential numbers...\n" +
        "1. ...or keep all the numbers as `1.`\n" +
        "[link text](http://www.google.com)"
