/*
 * One callback class serving three observers of a CurationFragment, chosen by caseId. Case 0
 * applies a LoadResult to the page controller, case 1 pushes an integer state to the content
 * binding, and any other id restarts the view model's job when a KeyValue carries the decoded key
 * and the fragment is resumed.
 */
package com.zaldavik.drama

class ListUpdateHandler(
    val fragment: CurationFragment,
    val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val nt = fragment
        when (caseId) {
            0 -> {
                // A null LoadResult is ignored.
                val j = value as LoadResult? ?: return
                when (j) {
                    is WrappedValue -> {
                        nt.pageController.submitList(emptyList())
                        // The empty state turns on only for error code 10013; other errors or a
                        // null error pass false.
                        val error = j.value as ErrorInfo2?
                        nt.pageController.setShowEmptyState(error != null && error.code == 10013)
                    }
                    is TaggedValue2 -> {
                        nt.pageController.setShowEmptyState(true)
                        // Measured before submitList: if the controller held exactly 1 item, the
                        // list scrolls back to position 0 after the new data arrives.
                        val scrollToTop = nt.pageController.itemCount == 1
                        nt.pageController.submitList(Mapper.filterValid(j.value as List<RewardSummary>))
                        if (scrollToTop) {
                            (nt.binding as RecyclerBinding).recyclerView.scrollToPosition(0)
                        }
                    }
                }
            }
            1 -> {
                // A null state is ignored.
                val stateTag = value as Int?
                if (stateTag != null) {
                    (nt.binding as RecyclerBinding).contentBinding.setState(stateTag)
                }
            }
            else -> {
                if ((value as KeyValue).key == StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) {
                    if (nt.isResumed) {
                        nt.viewModel.restartJob()
                    }
                }
            }
        }
    }
}
