package app.matrix

import org.jetbrains.kotlinx.multik.ndarray.data.D1
import org.jetbrains.kotlinx.multik.ndarray.data.Dimension
import org.jetbrains.kotlinx.multik.ndarray.data.MultiArray
import org.jetbrains.kotlinx.multik.ndarray.operations.toList

fun <T, D : Dimension> MultiArray<T, D>.rowCount(): Int = shape[0]

fun <T, D : Dimension> MultiArray<T, D>.columnCount(): Int = shape[1]

fun MultiArray<Double, D1>.toDoubleArray(): DoubleArray = toList().toDoubleArray()
