package com.zaldavik.drama

// The serializers and parsers of ObjectFactoryLambda's table that no other file names: the table only makes them, so
// nothing more of them is known.

class ScalarSerializer

class SequenceSerializer

class DictionarySerializer

class RecordSerializer

class EnumValueSerializer

class NumericSerializer

class FlagSerializer

class TextNodeParser

class TokenNodeParser

class ExpressionNodeParser

class ValueNodeParser

class FieldNodeParser

class TemplateNodeParser
