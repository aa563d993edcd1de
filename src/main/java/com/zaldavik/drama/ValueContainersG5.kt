package com.zaldavik.drama

// ValueContainer's variants that no file of the tree holds (their payload is all its getValue reads); ContentHolder,
// StateHolder3 and TemplateHolder2 are its content, target and template variants.

class FirstValueContainer(@JvmField val value: Any?) : ValueContainer()

class ThirdValueContainer(@JvmField val value: Any?) : ValueContainer()

class FourthValueContainer(@JvmField val value: Any?) : ValueContainer()

class FifthValueContainer(@JvmField val value: Any?) : ValueContainer()

class SeventhValueContainer(@JvmField val value: Any?) : ValueContainer()

class EighthValueContainer(@JvmField val value: Any?) : ValueContainer()

class TenthValueContainer(@JvmField val value: Any?) : ValueContainer()

class EleventhValueContainer(@JvmField val value: Any?) : ValueContainer()

class TwelfthValueContainer(@JvmField val value: Any?) : ValueContainer()

class ThirteenthValueContainer(@JvmField val value: Any?) : ValueContainer()

class FourteenthValueContainer(@JvmField val value: Any?) : ValueContainer()

class FifteenthValueContainer(@JvmField val value: Any?) : ValueContainer()

class SixteenthValueContainer(@JvmField val value: Any?) : ValueContainer()

class SeventeenthValueContainer(@JvmField val value: Any?) : ValueContainer()

class ProviderValueContainer(@JvmField val provider: Any?) : ValueContainer()

class TwentiethValueContainer(@JvmField val value: Any?) : ValueContainer()

class TwentyFirstValueContainer(@JvmField val value: Any?) : ValueContainer()

/** ValueContainer's writer: the variant's fields ([ModelPropertiesSerializer]). */
class ValueContainerSerializer : ModelPropertiesSerializer()
