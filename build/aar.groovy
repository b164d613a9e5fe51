// Unpacks the AAR dependencies, puts their classes on the classpath, and compiles the app's and
// the libraries' resources with Debian's aapt into R classes and a resources APK for Robolectric.
import java.util.zip.ZipFile

def base = new File(project.build.directory)
def basedir = project.basedir

def unzip(File zip, File dest, Closure<Boolean> want = { true }) {
    def zf = new ZipFile(zip)
    try {
        zf.entries().each { e ->
            if (!want(e.name)) return
            def out = new File(dest, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> zf.getInputStream(e).with { is -> os << is } }
        }
    } finally { zf.close() }
}

def directKeys = project.dependencies.collect { "${it.groupId}:${it.artifactId}".toString() } as Set
def aars = project.artifacts.findAll { it.type == 'aar' }
aars = aars.sort { a -> directKeys.contains("${a.groupId}:${a.artifactId}".toString()) ? 0 : 1 }

def resDirs = []
def packages = []
def classes = new File(base, 'classes')
classes.mkdirs()
aars.each { a ->
    def dir = new File(base, "aar/${a.groupId}/${a.artifactId}")
    def stamp = new File(dir, '.unpacked-' + a.version)
    if (!stamp.exists()) {
        dir.deleteDir()
        unzip(a.file, dir)
        stamp.text = ''
    }
    def jar = new File(dir, 'classes.jar')
    if (!jar.exists()) {
        new java.util.jar.JarOutputStream(new FileOutputStream(jar)).close()
    }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { lib ->
        unzip(lib, classes) { n -> !n.startsWith('META-INF/') }
    }
    a.file = jar
    a.artifactHandler.addedToClasspath = true
    def rtxt = new File(dir, 'R.txt')
    def res = new File(dir, 'res')
    if (rtxt.exists() && rtxt.length() > 0 && res.isDirectory()) {
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        resDirs << [res, "${a.groupId}.${a.artifactId}".toString()]
        if (!packages.contains(pkg)) packages << pkg
    }
}

// Copies a res folder, rewriting what aapt v1 rejects (in the copies only).
def copyRes(File from, File to) {
    to.deleteDir()
    from.eachFileRecurse { f ->
        if (f.directory) return
        def rel = from.toPath().relativize(f.toPath()).toString()
        def out = new File(to, rel)
        out.parentFile.mkdirs()
        def dirName = f.parentFile.name
        if (f.name.endsWith('.xml') && (dirName.startsWith('values') || dirName.startsWith('layout'))) {
            def t = f.getText('UTF-8')
            if (dirName.startsWith('values')) {
                t = t.replaceAll(/<id name=/, '<item type="id" name=')
                t = t.replaceAll(/(<attr name="android:[^"]*")\s+format="[^"]*"/, '$1')
                t = t.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]*")/, '<attr $1')
            } else {
                t = t.replace('"@id/', '"@+id/')
            }
            out.setText(t, 'UTF-8')
        } else {
            out.bytes = f.bytes
        }
    }
}

def aaptDir = new File(base, 'aapt')
aaptDir.mkdirs()
def appRes = new File(aaptDir, 'res-app')
copyRes(new File(basedir, 'src/main/res'), appRes)
def args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
            '-M', new File(basedir, 'src/main/AndroidManifest.xml').path,
            '-I', project.properties['framework.res'],
            '-S', appRes.path]
resDirs.each { pair ->
    def copy = new File(aaptDir, 'res-' + pair[1])
    copyRes(pair[0], copy)
    args += ['-S', copy.path]
}
def gen = new File(base, 'generated-sources/aapt')
gen.mkdirs()
args += ['--extra-packages', packages.join(':'), '-J', gen.path,
         '-F', new File(aaptDir, 'resources.ap_').path]
def assets = new File(basedir, 'src/main/assets')
if (assets.isDirectory()) args += ['-A', assets.path]
def proc = args.execute()
def out = new StringBuffer(), err = new StringBuffer()
proc.waitForProcessOutput(out, err)
if (proc.exitValue() != 0) {
    throw new RuntimeException("aapt failed:\n" + out + err)
}
project.addCompileSourceRoot(gen.path)

def testConfig = new File(base, 'test-classes/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = "android_merged_manifest=${new File(basedir, 'src/main/AndroidManifest.xml').path}\n" +
        "android_resource_apk=${new File(aaptDir, 'resources.ap_').path}\n" +
        "android_custom_package=com.welvotec.allmyfans\n"
