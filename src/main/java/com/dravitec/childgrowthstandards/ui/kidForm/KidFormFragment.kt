/*
 * Form screen for creating or editing a Kid, backed by a HomeViewModel shared across the activity.
 * The kidID navigation argument switches it into edit mode, where the kid is loaded in a coroutine
 * and its name, gender, photo, gestational age and birth date are filled in once the load returns.
 * A date dialog fills birthDate, and a popup menu starts ImagePicker, whose result comes back
 * through onActivityResult into imageUri. Pressing save copies the widgets into tempKid, checks
 * the birthday label and the name, then inserts or updates through the view model and navigates
 * up.
 */
package com.dravitec.childgrowthstandards.ui.kidForm

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dravitec.childgrowthstandards.MainKtActivity
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.ScopeFragment
import com.dravitec.childgrowthstandards.databinding.FragmentKidFormBinding
import com.dravitec.childgrowthstandards.room.entities.Kid
import com.dravitec.childgrowthstandards.room.objects.Gender
import com.dravitec.childgrowthstandards.ui.home.HomeVMFactory
import com.dravitec.childgrowthstandards.ui.home.HomeViewModel
import com.dravitec.childgrowthstandards.utils.extenciones.formatDate
import com.dravitec.childgrowthstandards.utils.extenciones.hideKeyboard
import com.dravitec.childgrowthstandards.utils.extenciones.setTime
import com.github.dhaval2404.imagepicker.ImagePicker
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import java.io.File
import java.util.Calendar

class KidFormFragment : ScopeFragment(), DIAware {
    override val di: DI by closestDI()
    private val vmFactory: HomeVMFactory by instance()
    lateinit var homeViewModel: HomeViewModel
    lateinit var navController: NavController
    private lateinit var bindig: FragmentKidFormBinding
    /**
     * Upper bound for the date picker; initLayout passes 23, 59, 59 to setTime so the whole
     * current day stays selectable.
     */
    private val maximumDate = Calendar.getInstance()
    /**
     * Stays null until a date is picked or an existing kid loads; createOrUpdateKid only
     * overwrites birthday when it is set.
     */
    var birthDate: Calendar? = null
    /**
     * Date the picker opens on; setBirthDate copies birthDate's millis into it, or resets it to
     * the current time when no date exists yet.
     */
    var nowDate = Calendar.getInstance()
    /**
     * Null in edit mode until loadKid's coroutine finishes, so a save pressed before then neither
     * copies fields nor persists anything.
     */
    private var tempKid: Kid? = null
    private val args: KidFormFragmentArgs by navArgs()
    var editing = false
    /**
     * Set only by a picker result; while null the kid's existing photoUri is left untouched.
     */
    private var imageUri: Uri? = null
    /**
     * Spinner options "25" through "36" plus "37+", thirteen entries, filled by initLayout.
     */
    private val gestationalAge = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and does not attach to container.
        bindig = FragmentKidFormBinding.inflate(layoutInflater)
        return bindig.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // Scoped to the activity, so other screens of the same activity get this HomeViewModel
        // instance.
        homeViewModel = ViewModelProvider(requireActivity(), vmFactory).get(HomeViewModel::class.java)
        // Registered with this fragment as lifecycle owner, so it only intercepts back presses
        // while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navController.navigateUp()
        }
        getParameters()
        initLayout()
    }

    private fun getParameters() {
        // Edit mode depends only on whether the kidID argument is present.
        editing = (args.kidID != null)
        if(editing) {
            loadKid()
            // Best effort: any failure here, including the cast to MainKtActivity, is swallowed
            // and the title stays unchanged.
            try {
                (requireActivity() as MainKtActivity).binding.appBarMain.toolbar.title = getString(R.string.edit)
            }catch (e: Exception) { }
        }
        else setBirthDate()
    }

    private fun loadKid(){
        args.kidID?.let { kidId->
            launch {
                val kid = homeViewModel.getKid(kidId)
                nowDate = Calendar.getInstance()
                birthDate = Calendar.getInstance()
                // The birthday is copied into a new Calendar, so picker changes do not touch
                // kid.birthday until save.
                birthDate!!.timeInMillis = kid.birthday.time
                this@KidFormFragment.tempKid = kid
                // Makes the picker open on the loaded birthday rather than today.
                setBirthDate()
                setDateLabel()
                preFillData()
            }
        }
    }

    fun setBirthDate() {
        // Copies millis instead of sharing the instance, so the picker's current date and the
        // chosen birthDate stay separate objects.
        if(this.birthDate!=null) nowDate.timeInMillis = this.birthDate!!.timeInMillis
        else nowDate = Calendar.getInstance()
    }

    private fun initLayout() {
        maximumDate.time = maximumDate.time.setTime(23, 59, 59)
        for(i in 25..36){
            gestationalAge.add(i.toString())
        }
        gestationalAge.add("37+")
        val gestationalAgeAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, gestationalAge)
        bindig.formKidGestationalAge.adapter = gestationalAgeAdapter
        // Defaults to the last entry, "37+" at index 12.
        bindig.formKidGestationalAge.setSelection(gestationalAge.size-1)
        bindig.formKidBirthday.setOnClickListener {
            // Re-syncs nowDate before each opening, so the dialog starts on the chosen birthday or
            // today.
            setBirthDate()
            MaterialDialog(requireContext()).apply {
                datePicker(maxDate = maximumDate, currentDate= nowDate) { _, date ->
                    birthDate = Calendar.getInstance()
                    birthDate!!.timeInMillis = date.timeInMillis
                    setDateLabel()
                }
                cancelOnTouchOutside(false)
                // Cancelling leaves birthDate unchanged and only resets nowDate.
                negativeButton (null, null){
                    setBirthDate()
                }
                show()
            }

        }

        bindig.fabSaveKid.setOnClickListener{
            bindig.fabSaveKid.hideKeyboard()
            // Runs first so the checks below see the name just copied from the field.
            createOrUpdateKid()
            tempKid?.let {
                // The birthday is validated through its label text, which setDateLabel fills only
                // when birthDate is set.
                if(!bindig.formKidBirthday.text.isNullOrEmpty()) {
                    bindig.formKidIlayoutBirthday.isErrorEnabled = false
                    bindig.formKidIlayoutBirthday.error = ""
                }else{
                    bindig.formKidIlayoutBirthday.isErrorEnabled = true
                    bindig.formKidIlayoutBirthday.error = getString(R.string.sec_new_history_title3)
                    return@setOnClickListener
                }

                // Only an empty name is rejected; a name of spaces passes.
                if(it.name.isEmpty()) {
                    bindig.formKidName.error = getString(R.string.aviso_guardar_medidas)
                    bindig.formKidName.requestFocus()
                    return@setOnClickListener
                }


                launch {
                    // navigateUp runs only after the insert or update call returns.
                    if(editing) homeViewModel.updateKid(it)
                    else homeViewModel.insertKid(it)
                    navController.navigateUp()

                }
            }


        }
        bindig.formKidMenuImage.setOnClickListener {
            showImageMenu(it)
        }

        bindig.formKidImage.setOnClickListener {
            showImageMenu(it)
        }
        bindig.formKidHelpBtn.setOnClickListener {
            MaterialDialog(requireContext()).apply {
                icon(R.drawable.ic_help)
                title(R.string.edad_gestacional)
                cornerRadius(12f)
                message(R.string.descripcion_edad_gestacional)
                positiveButton(text = "OK") {  }
                show()
            }
        }
    }

    private fun showImageMenu(view: View) {
        val popup = PopupMenu(requireContext(), view)
        popup.menuInflater.inflate(R.menu.menu_kid_image, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.ac_image_camera ->  {
                    // The capture is cropped square and limited to 1080×1080, saved under the
                    // app's external "CGS" folder; the result arrives in onActivityResult.
                    ImagePicker.with(this)
                        .saveDir(File(requireContext().getExternalFilesDir("CGS"), ""))
                        .cameraOnly()
                        .cropSquare()
                        .compress(1024)
                        .maxResultSize(1080, 1080)
                        .start()
                }
                R.id.ac_image_gallery ->  {
                    ImagePicker.with(this)
                        .saveDir(File(requireContext().getExternalFilesDir("CGS"), ""))
                        .galleryOnly()
                        .cropSquare()
                        .compress(1024)

                        .maxResultSize(1080, 1080)

                        .start()
                }

            }
            // Returns true for every item, marking the click as handled.
            true
        }
        popup.show()
    }

    private fun preFillData(){
        if(editing) tempKid?.run {
            bindig.formKidName.setText(name)
            if(gender == Gender.BOY){
                bindig.formKidRbBoy.isChecked = true
            }else{
                bindig.formKidRbGirl.isChecked = true
            }
            loadImage(photoUri)
            // Stored ages below 37 select their matching string, e.g. 30 becomes "30" at index 5;
            // 37 keeps the default "37+".
            if(gestationalAge<37)
                bindig.formKidGestationalAge.setSelection(this@KidFormFragment.gestationalAge.indexOf(this.gestationalAge.toString()))
        }
    }

    fun setDateLabel(){
        birthDate?.apply {
            // Clears any error a failed save left on the birthday field.
            bindig.formKidIlayoutBirthday.error = ""
            bindig.formKidIlayoutBirthday.isErrorEnabled = false
            bindig.formKidBirthday.setText(this.time.formatDate(requireContext()))
        }
    }

    private fun createOrUpdateKid() {

        // Create mode builds a new Kid on every press; edit mode mutates the loaded instance in
        // place.
        if(!editing) tempKid = Kid()
        tempKid?.run {
            name = bindig.formKidName.text.toString()
            birthDate?.let { birthday = it.time }
            gender = if(bindig.formKidRgroupGender.checkedRadioButtonId == R.id.form_kid_rb_boy) Gender.BOY
            else Gender.GIRL
            // "37+" is not numeric, so it falls back to 37
            var gageComputed = 37
            try {
                // A numeric label parses directly, e.g. "32" gives 32.
                gageComputed = bindig.formKidGestationalAge.selectedItem.toString().toInt()
            }catch (e: Exception){  }
            gestationalAge = gageComputed
            // The photo is replaced only when a new image was picked.
            imageUri?.let {
                photoUri = it.toString()
            }
        }
    }

    private fun loadImage(imageUri:String) {
        // Shows the baby_feets drawable as a placeholder while the stored URI string loads.
        Glide.with (this)
            .load(imageUri)
            .apply(RequestOptions().fitCenter().placeholder(ContextCompat.getDrawable(requireContext(),
                R.drawable.baby_feets)))
            .into(bindig.formKidImage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches on resultCode alone, so any RESULT_OK result is treated as a picked image; when
        // data is null the view is cleared and imageUri becomes null.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val fileUri = data?.data
                bindig.formKidImage.setImageURI(fileUri)
                this.imageUri = fileUri
            }
            ImagePicker.RESULT_ERROR -> {
                Toast.makeText(requireContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
            }
        }

    }


}
