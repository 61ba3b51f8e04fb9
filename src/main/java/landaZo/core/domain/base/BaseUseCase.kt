package landaZo.core.domain.base

/**
 * A use case with one input and one output.
 */
abstract class BaseUseCase<in IN, out OUT> {
    abstract suspend fun execute(params: IN): OUT
}
