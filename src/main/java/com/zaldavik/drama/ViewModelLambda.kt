package com.zaldavik.drama

/**
 * ViewModelLambda：
 * 从宿主 Fragment 所在的 Activity 取 ViewModel 相关对象
 *
 * 含有两个构造参数，第一个是宿主 Fragment
 * 第二个是调用类型：
 *   0    → requireActivity().viewModelStore
 *   其他 → requireActivity().defaultViewModelCreationExtras
 */
class ViewModelLambda(private val owner: CosyTunitFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> owner.requireActivity().viewModelStore
            else -> owner.requireActivity().defaultViewModelCreationExtras
        }
    }
}
