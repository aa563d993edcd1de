package com.zaldavik.drama

// The parsers and serializers of the server-driven UI models that the parser component's provider tables
// IndexedObjectFactory, ProviderLambda and ServiceFactoryLambda3 make and that no file declares: the tables only build
// them, and no line of the tree tells what they read or write, so each keeps just what it is built with (as
// FactoryProductsG3.kt's do).

// IndexedObjectFactory's products.
class HolderComponent0(@JvmField val component: ParserComponent)
class HolderComponent1(@JvmField val component: ParserComponent)
class HolderComponent2(@JvmField val component: ParserComponent)
class HolderComponent3(@JvmField val component: ParserComponent)
class HolderComponent4(@JvmField val component: ParserComponent)
class HolderComponent5(@JvmField val component: ParserComponent)
class HolderComponent6(@JvmField val component: ParserComponent)
class HolderComponent7(@JvmField val component: ParserComponent)
class HolderComponent9(@JvmField val component: ParserComponent)
class HolderComponent10(@JvmField val component: ParserComponent)
class HolderComponent11(@JvmField val component: ParserComponent)
class HolderComponent12(@JvmField val component: ParserComponent)
class HolderComponent13(@JvmField val component: ParserComponent)
class HolderComponent14(@JvmField val component: ParserComponent)
class HolderComponent15(@JvmField val component: ParserComponent)
class HolderComponent16(@JvmField val component: ParserComponent)
class HolderComponent17(@JvmField val component: ParserComponent)
class HolderComponent18(@JvmField val component: ParserComponent)
class HolderComponent19(@JvmField val component: ParserComponent)
class HolderComponent20(@JvmField val component: ParserComponent)
class HolderComponent21(@JvmField val component: ParserComponent)
class HolderComponent22(@JvmField val component: ParserComponent)
class HolderComponent24(@JvmField val component: ParserComponent)
class HolderComponent25(@JvmField val component: ParserComponent)
class HolderComponent27(@JvmField val component: ParserComponent)
class HolderComponent28(@JvmField val component: ParserComponent)
class HolderComponent29(@JvmField val component: ParserComponent)
class IndexedHolderComponent(@JvmField val component: ParserComponent, @JvmField val kind: Int)
