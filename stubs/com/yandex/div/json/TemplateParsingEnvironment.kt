// Stand-in for DivKit (com.yandex.div, not served here): where templates are read before the data
// that uses them.
package com.yandex.div.json

interface TemplateParsingEnvironment {
    /** Makes the templates of one kind; the tree only names the type. */
    interface TemplateFactory
}
