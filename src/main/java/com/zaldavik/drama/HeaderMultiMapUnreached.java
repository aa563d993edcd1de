// HeaderMultiMap's model-loader factory role, moved here unchanged out of the build: it hands the tree's copy of
// Glide's file model loader (MultiTypeModelLoader kind 2 over a FileResolver, which no file declares) to the copy of
// Glide's loader registry. Nothing in the app builds that registry (LoaderRegistry has no caller), so HeaderMultiMap
// left Converter2 and keeps its header/pool/request roles.
package com.zaldavik.drama;

abstract class HeaderMultiMapUnreached implements Converter2 {
    Object data;

    @Override
    public Loader3 build(LoaderRegistry registry) {
        return new MultiTypeModelLoader((FileResolver) this.data, 2);
    }

    // Also moved here unchanged from HeaderMultiMap: no file calls registerCallback, and the registrar it takes
    // (CallbackRegistrar) exists nowhere in the tree.
    public void registerCallback(CallbackRegistrar registrar) {
        registrar.register(new IndexedCallback(this, 21));
    }
}
