package me.brilalia.payment

import me.brilalia.di.InjectionModule
import org.koin.dsl.module

/**
 * Registers the payment APIs and use cases. Every entry is a single, so each type is built once on
 * first request and then shared.
 */
object PaymentModule : InjectionModule {
    /**
     * Entry order does not matter here, because Koin resolves each dependency lazily when its type
     * is first requested.
     */
    override fun create() = module {
        single { PaymentApiDefinition.invoke(this, it) }
        single { DictionariesApiDefinition.invoke(this, it) }
        single { GetPaymentHistoryUseCaseDefinition.invoke(this, it) }
        single { GetPaymentHistoryDetailUseCaseDefinition.invoke(this, it) }
        single { GetPaymentVotingInfoUseCaseDefinition.invoke(this, it) }
        single { RenameFrequentUseCaseDefinition.invoke(this, it) }
        single { DeleteFrequentUseCaseDefinition.invoke(this, it) }
        single { PayElectronicVoteUseCaseDefinition.invoke(this, it) }
        single { SavePaymentSuccessUseCaseDefinition.invoke(this, it) }
        single { SavePaymentFailedUseCaseDefinition.invoke(this, it) }
        single { CheckPaymentSuccessUseCaseDefinition.invoke(this, it) }
        single { CheckPaymentFailedUseCaseDefinition.invoke(this, it) }
        single { CheckPaymentStateUseCaseDefinition.invoke(this, it) }
        single { GetPaymentFrameUseCaseDefinition.invoke(this, it) }
        single { SavePaymentFrameUseCaseDefinition.invoke(this, it) }
        single { GetOrderIdUseCaseDefinition.invoke(this, it) }
        single { SaveOrderIdUseCaseDefinition.invoke(this, it) }
        single { CreatePropertyDataUseCaseDefinition.invoke(this, it) }
    }
}
