package com.zaldavik.drama

// Constructor reference producing a new FactoryProduct on each call
object ObjectFactoryReference : () -> FactoryProduct {

    override fun invoke(): FactoryProduct = FactoryProduct()
}
