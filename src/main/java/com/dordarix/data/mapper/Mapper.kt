package com.dordarix.data.mapper

interface Mapper<I, O> {
    fun map(input: I): O
}
