package com.torvira.baarnet.data.repository

import app.model.BaseServerResponse
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserRepository(private val userClient:UserClient,private val preferenceStore: PreferenceStore) {
    suspend fun getNotifications() = userClient.getNotifications()
    suspend fun setReadNotification(notificationId:Long) = userClient.setReadNotification(notificationId)
    /**
     * The name saved on success is the argument given here, not a value read back from the
     * response.
     */
    suspend fun updateProfile(fullName:String, email:String,gender:String) = ProfileUpdateFlow(userClient.updateCustomerProfile(fullName,email,gender),this,fullName)

    class ProfileUpdateFlow(private val flow: Flow<Result<BaseServerResponse<Any>>>,private val userRepository: UserRepository,private val fullName:String):
        Flow<Result<BaseServerResponse<Any>>> by flow{
        override suspend fun collect(collector: FlowCollector<Result<BaseServerResponse<Any>>>) {
            // Every collection wraps its own collector, so each collect of this flow repeats the
            // name write for each accepted result.
            flow.collect(ProfileUpdateCollector(collector,userRepository,fullName))
        }
        class ProfileUpdateCollector(private val collector: FlowCollector<Result<BaseServerResponse<Any>>>,private val userRepository: UserRepository,private val fullName:String):FlowCollector<Result<BaseServerResponse<Any>>>{
            override suspend fun emit(value: Result<BaseServerResponse<Any>>) {
                // Keep the stored full name in sync once the server accepts the update
                if (value is Result.Success && value.data.readResult() == 200){
                    userRepository.preferenceStore.putString("full_name",fullName)
                }
                // Forwarded after the store write, so a collector that reads the preference on
                // success already sees the new name; failures and non-200 results pass through
                // unchanged.
                collector.emit(value)
            }
        }
    }
}
